/*
 * Uses DataPackage with ComicsBean as the element type of "data".
 */
package com.quadanex.yuedu.model.bean.packages;

import com.quadanex.yuedu.model.bean.ComicsBean;

public class BestCommentPackage extends DataPackage<ComicsBean> {
}
