/*
 * Adds nothing to Fragment, so it has no layout and creates no view of its own.
 */
package com.app.GuangToXa.Fm.CaoMei;

import androidx.fragment.app.Fragment;

public class CaoMeiFm extends Fragment {
}
