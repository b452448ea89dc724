package com.obrera.digitalvrl.DigitalLock.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * Adapts TextWatcher to a lambda; only onTextChanged is forwarded.
 */
class MyTextWatcher(  // Lambda function to handle onTextChanged event
    private val onTextChanged: (CharSequence?, Int, Int, Int) -> Unit
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // s holds the full text after the change, not just the edited span.
        onTextChanged.invoke(s, start, before, count)
    }
}
