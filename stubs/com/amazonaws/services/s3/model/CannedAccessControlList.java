/* Stand-in for the AWS SDK's CannedAccessControlList (cloud storage); files stored here are public. */
package com.amazonaws.services.s3.model;

public enum CannedAccessControlList {
    PublicRead
}
