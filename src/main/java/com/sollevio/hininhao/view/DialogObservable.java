/*
 * Broadcasts a string to its observers; notifyObservers delivers nothing unless setChanged has
 * first marked the object changed.
 */
package com.sollevio.hininhao.view;

import java.util.Observable;

/**
 * 被观察者
 */
public class DialogObservable extends Observable {
    public void showDialog(String s) {
        setChanged();//这句别忘了
        notifyObservers(s);
    }
}
