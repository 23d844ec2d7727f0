/*
 * DataPackage of CollBookBean, the same type kept on the local shelf.
 */
package com.quadanex.yuedu.model.bean.packages;

import com.quadanex.yuedu.model.bean.CollBookBean;

public class RecommendBookPackage extends DataPackage<CollBookBean> {
}
