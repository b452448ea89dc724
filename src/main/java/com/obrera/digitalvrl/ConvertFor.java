package com.obrera.digitalvrl;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The argument forms of RepetativeClass's branch-list builders.
 */
public class ConvertFor {
    /** Which key is paired with the branch name: the code (0) or the id (1). */
    public static final int BY_CODE = 0;
    public static final int BY_ID = 1;
    /** Which comes first in each "a-b" entry: the name (0) or the key (1). */
    public static final int NAME_FIRST = 0;
    public static final int KEY_FIRST = 1;

    /**
     * SOURCE retention: lint flags other ints at annotated parameters, but nothing remains at run
     * time.
     */
    @IntDef({BY_CODE, BY_ID})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderFormat {
    }

    /**
     * Applies the same lint check to the entry order.
     */
    @IntDef({NAME_FIRST, KEY_FIRST})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CodeOrderFormat {
    }

    /** An area manager's employee id. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BookingFormat {
    }
}
