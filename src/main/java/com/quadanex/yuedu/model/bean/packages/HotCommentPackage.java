/*
 * DataPackage whose "data" array is parsed into HotComment entries.
 */
package com.quadanex.yuedu.model.bean.packages;

import com.quadanex.yuedu.model.bean.HotComment;

public class HotCommentPackage extends DataPackage<HotComment> {
}
