/*
 * Builds the Ration list for one mark id from the position configs held by AdConfigStore.
 * findBeanByMarkId finds the matching position, and getRationList copies its platform entries into
 * new Ration objects.
 */
package com.jallazo.sdk.ad;

import android.content.Context;

import com.jallazo.sdk.bean.AdConfigPlatformBean;
import com.jallazo.sdk.bean.AdConfigPosBean;
import com.jallazo.sdk.bean.Ration;
import com.jallazo.sdk.utils.AdConfigStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告配置加载器
 * <p>
 * 从配置存储中根据广告位标识加载对应的广告平台配置
 */
public final class RationConfigLoader {

    /**
     * 根据广告位标识获取广告平台配置列表
     *
     * @param context 应用上下文
     * @param markId 广告位唯一标识
     * @return 广告平台配置列表，如果未找到则返回空列表
     */
    public static List<Ration> getRationList(Context context, String markId) {
        AdConfigPosBean posBean = findBeanByMarkId(markId,
            AdConfigStore.getInstance().getPosConfigList(context));
        List<Ration> rations = new ArrayList<>();
        if (posBean != null) {
            // Entries keep their stored order, which matters to any caller that takes the first
            // enabled match for an id. When no position matches, the result is an empty list,
            // never null.
            for(AdConfigPlatformBean configBean : posBean.config) {
                rations.add(new Ration(configBean.appid, configBean.posid, configBean.weight, configBean.platformId));
            }
        }
        return rations;
    }


    /**
     * 根据广告位标识在配置列表中查找对应的广告位配置
     *
     * @param viewId 广告位唯一标识
     * @param adConfigPosBeans 广告位配置列表
     * @return 匹配的广告位配置对象，未找到则返回null
     */
    private static AdConfigPosBean findBeanByMarkId(String viewId, List<AdConfigPosBean> adConfigPosBeans) {
        if (adConfigPosBeans == null || adConfigPosBeans.isEmpty())
            return null;
        for (AdConfigPosBean bean : adConfigPosBeans) {
            // The first position whose markId equals viewId wins, so any later position with a
            // duplicate mark id is never returned.
            if (bean.markId.equals(viewId))
                return bean;
        }
        return null;
    }
}
