package com.garvato.core.onepiece.request;

import com.yy.mobile.model.ReqAction;

/**
 * Onepiece身份组request
 */
public class OnepieceRolesAction implements ReqAction<Boolean> {
}
