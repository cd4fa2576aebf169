// Stand-in for Fabric Loader: the config folder, ./config unless the host or a test sets another.
package net.fabricmc.loader.api;

import java.io.File;

public class FabricLoader {
    public static File configDirectory = new File("config");
    public static FabricLoader getInstance() { return new FabricLoader(); }
    public File getConfigDirectory() {
        configDirectory.mkdirs();
        return configDirectory;
    }
}
