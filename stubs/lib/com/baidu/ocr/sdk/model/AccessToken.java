// Stand-in for Baidu's OCR SDK AccessToken (not served): the sign-in's answer.
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
