package com.altera.systemconsole.core.services;

import java.io.File;

/**
 * Stand-in for System Console's Java API: the service that configures a device with a sof file.
 */
public interface IDeviceProgram {

    void programDevice(File sof) throws Exception;
}
