package com.cyverix.driver.bean;

import java.util.List;

/**
 * Plain OCR of a photo: the recognised lines of text in order.
 */
public class OcrWordResultBean {

    /**
     * Null if no text was read. Lines keep the order the OCR returned them in.
     */
    private List<WordsResultBean> words_result;

    public List<WordsResultBean> getWords_result() {
        return words_result;
    }

    /**
     * One recognised line.
     */
    public static class WordsResultBean {

        private String words;

        public String getWords() {
            return words;
        }
    }
}
