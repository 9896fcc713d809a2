package com.example.jialan_callmodule;

import android.app.Activity;

/**
 * The module's screen, opened by callModule.openActivity.
 */
public class MainActivity extends Activity {

}
