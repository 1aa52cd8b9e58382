/*
 * Holder type that nests a single QuestionModel under the question field.
 */
package mmc.yiqiwen.bean;

public class QuestionWrapper {

    public static class QuestionHolder {
        public QuestionModel question;
    }
}
