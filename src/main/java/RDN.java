import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Random numbers from 0 to n-1.
 */
public class RDN {

    private static final Random random = new Random();
    private final int n;
    private final ArrayList<Integer> list = new ArrayList<>();//the numbers 0 to n-1, shuffled
    private int next;

    public RDN(int n)
    {
        this.n = n;
        for (int i = 0; i < n; i++)
        { list.add(i); }
        Collections.shuffle(list, random);
    }

    //a new draw at each call
    public int RN()
    { return random.nextInt(n); }

    //drawn one after another from the shuffled list, starting over once all are drawn
    public int sRN()
    {
        if (next == list.size())
        { next = 0; }
        return list.get(next++);
    }
}
