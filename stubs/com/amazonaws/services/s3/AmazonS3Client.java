/*
 * Stand-in for the AWS SDK's AmazonS3Client (cloud storage): holds the credentials for
 * TransferUtility, whose uploads go to the storage stand-in on this machine.
 */
package com.amazonaws.services.s3;

import com.amazonaws.auth.BasicAWSCredentials;

public class AmazonS3Client {
    final BasicAWSCredentials credentials;

    public AmazonS3Client(BasicAWSCredentials credentials) {
        this.credentials = credentials;
    }
}
