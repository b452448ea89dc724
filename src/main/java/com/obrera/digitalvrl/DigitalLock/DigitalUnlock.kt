package com.obrera.digitalvrl.DigitalLock

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.google.android.material.textfield.TextInputLayout
import com.obrera.digitalvrl.DigitalLock.utils.MyTextWatcher
import com.obrera.digitalvrl.DigitalLock.utils.log
import com.obrera.digitalvrl.DigitalLock.utils.readFileFromAssets
import com.obrera.digitalvrl.R
import org.json.JSONObject

class DigitalUnlock : AppCompatActivity() {

    private lateinit var editTextLockValue: EditText
    private lateinit var inputLayoutLockValue: TextInputLayout
    private lateinit var textViewOtp: TextView

    private lateinit var jsonObject: JSONObject

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window draws edge to edge from the first layout
        // pass.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_digital_unlock)
        init()

        // Reacts to every edit: more than 6 characters shows an error and hides the key, exactly 6
        // runs the lookup.
        editTextLockValue.addTextChangedListener(MyTextWatcher { s, _, _, _ ->
            if (s!!.length > 6) {
                inputLayoutLockValue.error = "Lock Value Should Be 6 digits"
                textViewOtp.text = ""
            }
            // Only an exact length of 6 triggers a lookup, so typing a 7th character never looks
            // up a key.
            if (s.length == 6) {
                showOtp()
            }

        })
    }

    private fun showOtp() {
        val lockValue = editTextLockValue.text.toString()
        try {
            // The typed value is the key into the asset's JSON; getString throws if the key is
            // absent.
            val jsonValue = jsonObject.getString(
                lockValue
            )
            textViewOtp.text = "Key is: $jsonValue"

            // Each successful lookup schedules its own clear, so several lookups within 15 seconds
            // each clear the field later.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    editTextLockValue.text.clear()
                    textViewOtp.text = ""
                },
                15000L
            ) //after 15 seconds, the otp and the editText will be cleared

        } catch (e: Exception) {
            log(e.message!!)
            // Only a "No value for" message, meaning a missing key, clears the input; other
            // exceptions leave the text in place.
            if (e.message == ("No value for $lockValue")) {
                editTextLockValue.text.clear()
            }
        }
    }

    private fun init() {
        editTextLockValue = findViewById(R.id.editTextLockValue)
        inputLayoutLockValue = findViewById(R.id.inputLayoutLockValue)
        textViewOtp = findViewById(R.id.textViewOtp)

        // Runs once per activity creation; on failure the exception is only logged and jsonObject
        // stays unset.
        try {
            val randomFileString = readFileFromAssets(
                this, "random_files.txt"
            )
            jsonObject = JSONObject(randomFileString)
        } catch (e: Exception) {
            log("Exception: ${e.message}")
        }
    }
}
