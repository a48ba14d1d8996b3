/*
 * The page builds a multi-line text box and a submit button in code. Submit checks the text. Blank
 * input only raises a toast. Any other text goes as text/plain into an ACTION_SEND intent wrapped
 * in a chooser, and the page closes.
 */
package com.evraria.lib_base.ui

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/**
 * Feedback page: the text is handed on to a mail or chat app chosen by the user.
 */
class FeedBackActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = EditText(this).apply {
            hint = "请输入您的意见或建议"
            gravity = Gravity.TOP
            minLines = 6
        }
        val submit = Button(this).apply { text = "提交" }
        submit.setOnClickListener {
            val text = content.text.toString()
            // isBlank treats whitespace-only input such as "   " as empty.
            if (text.isBlank()) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            // The chooser is always shown, even if only one app can take the text.
            startActivity(Intent.createChooser(send, "提交反馈"))
            // The page finishes right after the chooser starts, whether or not the user goes on to
            // send.
            finish()
        }
        setTitledContent("意见反馈", LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(content)
            addView(submit)
        })
    }
}
