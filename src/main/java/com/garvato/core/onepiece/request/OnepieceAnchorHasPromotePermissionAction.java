package com.garvato.core.onepiece.request;

import com.yy.mobile.model.ReqAction;

/**
 * Onepiece主播是否有排麦权限request
 */
public class OnepieceAnchorHasPromotePermissionAction implements ReqAction<Boolean> {
}
