package architectury_inject_ConfigAPI1204_common_8aac8b7f8a2e457eaf46b6d5cf3e6e7e_fc2a80c24080f0288f3b479b04b556463720e88c1984519765e419a3936a86c6ConfigAPICJcommonmc1204232devjar;

/**
 * Static utility to get the platform this build targets.
 */
public final class PlatformMethods {
    /**
     * Always returns "fabric"; callers comparing against other loader names get false in this
     * build.
     */
    public static String getCurrentTarget() {
        return "fabric";
    }

}
