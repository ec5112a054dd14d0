/*
 * Callable that reads RegionManager's region file into a string when that file exists.
 */
package com.dorvanex.app.manager;

import io.galvafen.utils.util.Files;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * description: 加载文件
 */
class FileContentLoader implements Callable<String> {
    final RegionManager owner;

    FileContentLoader(RegionManager owner) {
        this.owner = owner;
    }

    String readFileContent() throws IOException {
        // Returns null instead of throwing when the file is absent, while read errors still
        // propagate as IOException.
        return Files.checkFileExists(owner.regionFile.getAbsolutePath()) ?
                Files.readString(owner.regionFile) : null;
    }

    @Override
    public String call() throws IOException {
        return readFileContent();
    }
}
