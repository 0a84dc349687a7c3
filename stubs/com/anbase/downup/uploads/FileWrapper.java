// Stands in for the up/download library's upload part (com.anbase.downup.uploads.FileWrapper):
// one local file sent as a multipart part under a form key.
package com.anbase.downup.uploads;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileWrapper {
    public final String fileName;
    public final String filePath;
    public final String formKey;
    public final String mimeType;

    public FileWrapper(String fileName, String filePath, String formKey, String mimeType) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.formKey = formKey;
        this.mimeType = mimeType;
    }

    public byte[] getHeaderBytes() {
        String header = "Content-Disposition: form-data; name=\"" + formKey + "\"; filename=\"" + fileName + "\"\r\n"
                + "Content-Type: " + mimeType + "\r\n\r\n";
        return header.getBytes(StandardCharsets.UTF_8);
    }

    public InputStream getInputStream() throws IOException {
        return new FileInputStream(filePath);
    }

    public long getLength() {
        return new File(filePath).length();
    }
}
