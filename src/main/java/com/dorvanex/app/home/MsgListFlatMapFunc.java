/*
 * First step of the system message pipeline: splits one fetched page into single messages so the
 * next step can map each one to a row.
 */
package com.dorvanex.app.home;

import com.dorvanex.app.model.Msg;
import com.dorvanex.app.model.MsgList;

import rx.Observable;
import rx.functions.Func1;

/**
 * Emits the messages of one page one by one.
 */
class MsgListFlatMapFunc implements Func1<MsgList, Observable<Msg>> {

    final SystemMsgViewModel owner;

    MsgListFlatMapFunc(SystemMsgViewModel owner) {
        this.owner = owner;
    }

    @Override
    public Observable<Msg> call(MsgList msgList) {
        return Observable.from(msgList.getList());
    }
}
