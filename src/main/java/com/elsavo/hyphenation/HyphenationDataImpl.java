/*
 * Holds one hyphenation request and its result as plain fields;
 * HyphenationWordProcessorImpl.hyphen reads the word from it and writes the result code and hyphen
 * positions back into it.
 */
package com.elsavo.hyphenation;

public class HyphenationDataImpl implements HyphenationData{

    private String    sourceWord;
    private short     checkingResultCode;
    private String    hyphenPosition;


    public HyphenationDataImpl() {
    }
    
    public void setSourceWord(String sourceWord) {
        // The stored word is trimmed, so getSourceWord returns it without surrounding whitespace;
        // a null argument throws NullPointerException here.
        this.sourceWord    = sourceWord.trim();  
    }
    public String getSourceWord() {
        return this.sourceWord;
    }

    public void setCheckingResultCode(short checkingResultCode) {
        this.checkingResultCode    = checkingResultCode;  
    }
    public short getCheckingResultCode() {
        return this.checkingResultCode;
    }

    public void setHyphenPosition(String hyphenPosition) {
        this.hyphenPosition    = hyphenPosition;  
    }
    public String getHyphenPosition() {
        return this.hyphenPosition;
    }
}
