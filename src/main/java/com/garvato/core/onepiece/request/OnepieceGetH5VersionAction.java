package com.garvato.core.onepiece.request;

import com.yy.mobile.model.ReqAction;

/**
 * 获得网页的版本号
 */
public class OnepieceGetH5VersionAction implements ReqAction<String> {
}
