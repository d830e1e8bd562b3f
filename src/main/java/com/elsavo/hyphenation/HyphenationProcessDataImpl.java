/*
 * Plain holder for HyphenationProcessData; the buffers are stored by reference, so a language
 * writes into the same StringBuffer that the processor later copies out.
 */
package com.elsavo.hyphenation;

public class HyphenationProcessDataImpl implements HyphenationProcessData{

    protected StringBuffer    sourceWord;
    protected short     checkingResultCode;
    protected StringBuffer  hyphenPosition;
    /**
     * No setters exist for the effective bounds; they stay 0 unless a subclass or same-package
     * code assigns them.
     */
    protected int    iEffectiveStart;
    protected int    iEffectiveEnd;


    public HyphenationProcessDataImpl() {
    }
    
    public void setSourceWord(StringBuffer sourceWord) {
        this.sourceWord    = sourceWord;  
    }
    public StringBuffer getSourceWord() {
        return this.sourceWord;
    }

    public void setCheckingResultCode(short checkingResultCode) {
        this.checkingResultCode    = checkingResultCode;  
    }
    public short getCheckingResultCode() {
        return this.checkingResultCode;
    }

    public void setHyphenPosition(StringBuffer hyphenPosition) {
        this.hyphenPosition    = hyphenPosition;  
    }
    public StringBuffer  getHyphenPosition() {
        return this.hyphenPosition;
    }
    
    public int    getEffectiveStart() {
        return this.iEffectiveStart;
    }
    public int    getEffectiveEnd() {
        return this.iEffectiveEnd;
    }
    
}
