/* Stand-in for the AWS SDK's TransferState: the final states an upload reports. */
package com.amazonaws.mobileconnectors.s3.transferutility;

public enum TransferState {
    COMPLETED,
    FAILED
}
