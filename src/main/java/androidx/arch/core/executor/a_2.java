package androidx.arch.core.executor;

import java.util.concurrent.Executor;

// Mode 0 hands commands to ArchTaskExecutor.a, any other mode to ArchTaskExecutor.b
public final class a_2 implements Executor {
    /**
     * Any mode other than 0, including negative values, goes to b. The mode is fixed at
     * construction.
     */
    public final int n;

    public a_2(final int mode){
        this.n = mode;
    }

    @Override
    public final void execute(final Runnable runnable) {
        switch (n){
            case 0:
                androidx.arch.core.executor.ArchTaskExecutor.a(runnable);
                return;
            default:
                androidx.arch.core.executor.ArchTaskExecutor.b(runnable);
        }
    }
}
