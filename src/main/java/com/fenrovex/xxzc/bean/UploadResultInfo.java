/*
 * An empty class with no fields or methods.
 */
package com.fenrovex.xxzc.bean;

public class UploadResultInfo {
}
