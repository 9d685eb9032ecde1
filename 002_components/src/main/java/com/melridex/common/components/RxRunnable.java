/*
 * A no-op Runnable holding a NetRxHelper. execute sets the context before each run, so subclasses
 * override run and read results through getContext().
 */
package com.melridex.common.components;

public class RxRunnable implements Runnable{
    private NetRxHelper context;

    public NetRxHelper getContext() {
        return context;
    }

    public void setContext(NetRxHelper context) {
        this.context = context;
    }

    public RxRunnable(){}

    public RxRunnable(NetRxHelper inputContext){
        context = inputContext;
    }

    @Override
    public void run() {}
}
