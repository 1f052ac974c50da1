/*
 * An Android activity that adds no members, so all its behaviour comes from Activity.
 */
package com.jalnolin.auto999liker.main;

import android.app.Activity;

public class MainActivity extends Activity {
}
