/*
 * Abstract base that keeps a NameLWP reference; subclasses implement present and update.
 */
package com.veldara.lwp;

public abstract class AbstractHandler {
    NameLWP launch;

    public AbstractHandler(NameLWP launch) {
        this.launch = launch;
    }

    protected abstract void present();

    protected abstract void update();
}
