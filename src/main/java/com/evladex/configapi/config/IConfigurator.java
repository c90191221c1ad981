package com.evladex.configapi.config;

/**
 * Defines the values of one config on the builder it is given.
 */
public interface IConfigurator {
    /**
     * Runs on every build of the data, such as each world load.
     */
    void configure(ConfigBuilder builder);
}
