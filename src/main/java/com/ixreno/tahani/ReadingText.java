/*
 * Loads a raw resource as UTF-8 text and returns its lines in file order, so callers can pick an
 * entry by its line index. Any read failure is rethrown unchecked.
 */
package com.ixreno.tahani;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Reads a message file from res/raw, one entry a line. The first line of each file is the
 * write-your-own entry that TahaniActivity handles apart.
 */
public class ReadingText {

    public static ArrayList<String> readTextFileAsList(Context context, int resId) {
        ArrayList<String> lines = new ArrayList<String>();
        // Try-with-resources closes the reader, and with it the raw stream, on both normal return
        // and exception.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(resId), "UTF-8"))) {
            String line;
            // readLine strips the line terminator. Blank lines are kept as empty strings, so
            // indexes still match file lines.
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            // Wrapping the IOException spares callers a checked exception.
            throw new RuntimeException(e);
        }
        return lines;
    }
}
