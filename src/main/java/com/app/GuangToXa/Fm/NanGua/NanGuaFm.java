/*
 * Adds nothing to Fragment, so it creates no view of its own.
 */
package com.app.GuangToXa.Fm.NanGua;

import androidx.fragment.app.Fragment;

public class NanGuaFm extends Fragment {
}
