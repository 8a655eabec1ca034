/*
 * Adds nothing to Fragment, so it has no layout or view of its own.
 */
package com.app.GuangToXa.Fm.XiLan;

import androidx.fragment.app.Fragment;

public class XiLanFm extends Fragment {
}
