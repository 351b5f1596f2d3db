/*
 * Checks that the three mode constants are pairwise distinct by collecting them in a HashSet,
 * which drops duplicates.
 */
package com.dratefen.biology;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class ConstantsTest {

    @Test
    public void modesAreDistinct() {
        assertEquals(3, new HashSet<Integer>(Arrays.asList(
                Constants.MODE_DEFAULT, Constants.MODE_QUIZ, Constants.MODE_FLASHCARD)).size());
    }
}
