/*
 * The side the game runs as, as reported by the platform helper.
 */
package com.evladex.configapi.api;

public enum Environment {
    CLIENT, SERVER
}
