// Stand-in for Baidu's OCR SDK IDCardResult (not served): the fields read off an identity card, null
// where nothing was read.
package com.baidu.ocr.sdk.model;

/**
 * Only the name and ID number here; the SDK's result carries more of the card's fields.
 */
public class IDCardResult {
    private final Word name;
    private final Word idNumber;

    public IDCardResult(Word name, Word idNumber) {
        this.name = name;
        this.idNumber = idNumber;
    }

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }
}
