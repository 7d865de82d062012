/* Stand-in for the AWS SDK's BasicAWSCredentials (cloud storage): an access key and its secret. */
package com.amazonaws.auth;

public class BasicAWSCredentials {
    final String accessKey;
    final String secretKey;

    public BasicAWSCredentials(String accessKey, String secretKey) {
        this.accessKey = accessKey;
        this.secretKey = secretKey;
    }
}
