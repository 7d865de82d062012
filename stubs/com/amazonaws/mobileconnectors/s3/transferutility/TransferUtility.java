/*
 * Stand-in for the AWS SDK's S3 TransferUtility (cloud storage). upload() sends the file with an
 * HTTP PUT to <storage folder URL><key> on a background thread; the folder URL is the app's string
 * resource "storage_folder_url" (the storage stand-in on this machine, which serves the file back
 * at the same URL). The bucket names no place of its own here.
 */
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;

import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

public class TransferUtility {
    private static final AtomicInteger ids = new AtomicInteger();
    private final AmazonS3Client s3;
    private final Context context;

    public TransferUtility(AmazonS3Client s3, Context context) {
        this.s3 = s3;
        this.context = context.getApplicationContext();
    }

    public TransferObserver upload(String bucket, String key, File file, CannedAccessControlList acl) {
        final TransferObserver observer = new TransferObserver(ids.incrementAndGet());
        int res = context.getResources().getIdentifier("storage_folder_url", "string", context.getPackageName());
        final String folder = res == 0 ? null : context.getString(res);
        new Thread(() -> {
            try {
                if (folder == null) throw new IOException("no string resource storage_folder_url");
                HttpURLConnection c = (HttpURLConnection) new URL(folder + key).openConnection();
                c.setRequestMethod("PUT");
                c.setDoOutput(true);
                c.setFixedLengthStreamingMode(file.length());
                String type = URLConnection.guessContentTypeFromName(key);
                c.setRequestProperty("Content-Type", type == null ? "application/octet-stream" : type);
                try (OutputStream out = c.getOutputStream()) {
                    Files.copy(file.toPath(), out);
                }
                int code = c.getResponseCode();
                c.disconnect();
                if (code / 100 != 2) throw new IOException("PUT " + folder + key + " answered HTTP " + code);
                observer.end(file.length(), null);
            } catch (Exception e) {
                observer.end(0, e);
            }
        }, "TransferUtility upload").start();
        return observer;
    }
}
