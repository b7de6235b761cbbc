/*
 * Empty AppCompatActivity subclass that the web view screens extend.
 */
package com.garrorel.music.ui.web.x5;

import androidx.appcompat.app.AppCompatActivity;

public class BaseWebViewActivity extends AppCompatActivity {
}
