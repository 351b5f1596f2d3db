/*
 * Three distinct integer mode codes, 0 to 2, available to any implementing class.
 */
package com.dratefen.biology;

public interface Constants {

    public static final int MODE_DEFAULT = 0;

    public static final int MODE_QUIZ = 1;

    public static final int MODE_FLASHCARD = 2;

}
