/*
 * Checked exception raised when a hyphenation language module cannot be created; the no-argument
 * form supplies a fixed message.
 */
package com.elsavo.hyphenation;

public class HyphenationLanguageCreationException extends Exception {
    
    public HyphenationLanguageCreationException() {
        super("Can't create requested language module.");
    }
    
    public HyphenationLanguageCreationException(String msg) {
        super(msg);
    }
}
