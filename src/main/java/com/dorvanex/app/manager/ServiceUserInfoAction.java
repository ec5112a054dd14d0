/*
 * Copies the current app user into the Unicorn SDK each time the session's user info emits. A null
 * user clears the SDK user and the right avatar. Otherwise it sends the user id with the JSON from
 * buildUserExtList and uses the head image as the right avatar. Either way it reapplies the
 * manager's shared options, so configOptions must have run before the first value.
 */
package com.dorvanex.app.manager;

import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.dorvanex.app.model.UserInfo;

import rx.functions.Action1;

class ServiceUserInfoAction implements Action1
{
    final ServiceChatManager manager;
    ServiceUserInfoAction(ServiceChatManager serviceChatManager)
    {
        manager = serviceChatManager;
    }

    public void updateUserInfo(UserInfo userInfo)
    {
        if (userInfo == null)
        {
            Unicorn.setUserInfo(null);
            manager.options.uiCustomization.rightAvatar = null;
        } else
        {
            YSFUserInfo ysfUserInfo = new YSFUserInfo();
            ysfUserInfo.userId = userInfo.getId();
            ysfUserInfo.data = manager.buildUserExtList(userInfo);
            Unicorn.setUserInfo(ysfUserInfo);
            /*修改我的头像*/
            manager.options.uiCustomization.rightAvatar = userInfo.getHeadimg();
        }
        //更新配置
        Unicorn.updateOptions(manager.options);
    }

    @Override
    public void call(Object arg0)
    {
        updateUserInfo((UserInfo) arg0);
    }
}
