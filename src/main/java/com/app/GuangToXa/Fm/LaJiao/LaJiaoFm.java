/*
 * Adds nothing to Fragment, so it has no layout and no view of its own.
 */
package com.app.GuangToXa.Fm.LaJiao;

import androidx.fragment.app.Fragment;

public class LaJiaoFm extends Fragment {
}
