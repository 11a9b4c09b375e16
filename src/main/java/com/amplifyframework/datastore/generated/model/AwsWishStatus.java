/*
 * Fixed set of four status values a wish can take.
 */
package com.amplifyframework.datastore.generated.model;

public enum AwsWishStatus {
  UNDER_REVIEW,
  IN_PROGRESS,
  COMPLETED,
  DECLINED;
}
