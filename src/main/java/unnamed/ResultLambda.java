/*
 * Single-argument callback with two behaviours, chosen by the constructor used and recorded in
 * kind. Kind 0 builds an sr0 from the host, a list and a flag, hands it to host.t.j.a, and returns
 * a jk wrapping the host and that effect. Kind 1 registers two nb3 actions on the o84 receiver,
 * using a different pair of keys and action codes depending on flag, and returns a45.a.
 */
package unnamed;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;

public final class ResultLambda implements gf1 {
    /**
     * 0 from the (xy2, List, boolean) constructor and 1 from the (boolean, po0, CoroutineScope)
     * constructor; any value other than 0 takes the second branch.
     */
    public final int kind;
    public final Object owner;
    public final boolean flag;
    public final Object argument;

    public ResultLambda(xy2 owner, List argument, boolean flag) {
        kind = 0;
        this.owner = owner;
        this.flag = flag;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        Object argument = this.argument;
        Object owner = this.owner;
        boolean flag = this.flag;
        switch (kind) {
            case 0: {
                xy2 host = (xy2) owner;
                List list = (List) argument;
                ht0 scope = (ht0) input;
                sr0 effect = new sr0(host, list, flag);
                // The effect is handed to host.t.j.a before it is wrapped, so the returned jk
                // refers to the same object that was handed over.
                host.t.j.a(effect);
                return new jk(1, host, effect);
            }
            default: {
                po0 target = (po0) owner;
                CoroutineScope handler = (CoroutineScope) argument;
                o84 receiver = (o84) input;
                // True registers codes 0 and 1 under a84.y and a84.A; false registers codes 2 and
                // 3 under a84.z and a84.B.
                if (flag) {
                    nb3 firstAction = new nb3(target, handler, 0);
                    p32[] properties = m84.a;
                    receiver.a(a84.y, new s2(null, firstAction));
                    nb3 secondAction = new nb3(target, handler, 1);
                    receiver.a(a84.A, new s2(null, secondAction));
                } else {
                    nb3 firstAction = new nb3(target, handler, 2);
                    p32[] properties = m84.a;
                    receiver.a(a84.z, new s2(null, firstAction));
                    nb3 secondAction = new nb3(target, handler, 3);
                    receiver.a(a84.B, new s2(null, secondAction));
                }
                return a45.a;
            }
        }
    }

    public ResultLambda(boolean flag, po0 owner, CoroutineScope argument) {
        kind = 1;
        this.flag = flag;
        this.owner = owner;
        this.argument = argument;
    }
}
