/*
 * Subclass of ForegroundAssistService that only supplies its own tag string through getTag.
 */
package com.garvato.core.forebackground;

import com.yy.mobile.serviceforeground.ForegroundAssistService;

public class HelpForegroundAssistService extends ForegroundAssistService {
    String mTAG = "HelpForegroundAssistService";

    protected String getTag() {
        return mTAG;
    }
}
