package com.cyverix.driver.bean;

/**
 * A licence read by OCR: each recognised field under its Chinese name, with its text.
 */
public class OcrResultBean {

    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    /**
     * The fields read: a driving licence's validity (有效期限, 至) and a vehicle licence's plate
     * number (号牌号码).
     */
    public static class WordsResultBean {

        /**
         * Field names are the Chinese keys of the OCR reply, so Gson maps them as they are. A
         * field not found on the licence stays null.
         */
        private NameBean 有效期限;
        private NameBean 至;
        private NameBean 号牌号码;

        public NameBean get有效期限() {
            return 有效期限;
        }

        public NameBean get至() {
            return 至;
        }

        public NameBean get号牌号码() {
            return 号牌号码;
        }

        /**
         * One field's recognised text.
         */
        public static class NameBean {

            /**
             * Null when the field was found but no text was read.
             */
            private String words;

            public String getWords() {
                return words;
            }
        }
    }
}
