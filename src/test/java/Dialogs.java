/*
 * A test helper that keeps Swing tests unattended by watching every window that opens. install
 * resets the shared record of shown messages and the queue of answers, disposes leftover windows
 * and, once per run, adds a global AWT listener. From then on, each JOptionPane dialog is recorded
 * and then answered on a following event-thread turn. The other helpers run code on the event
 * thread, search component trees, click buttons and fill fields by their text, and poll for an
 * open window of a given class. Each test calls install first, because seen and answers are static
 * and shared by every test.
 */
import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Answers the game's dialogs as they appear, so that no test waits for a person. Messages are
 * closed with OK; questions and input dialogs take the next of the queued answers ("YES"/"NO"
 * for questions), and Cancel when none is left. Code that shows dialogs runs on the event thread
 * (onEdt). Also clicks and reads the windows.
 */
final class Dialogs {

    /**
     * Thread-safe collections are used because the listener writes on the event thread while the
     * test code reads on its own thread.
     */
    static final List<String> seen = new CopyOnWriteArrayList<>();
    static final Deque<String> answers = new ConcurrentLinkedDeque<>();
    /**
     * Keeps the listener from being added twice, which would record and answer each dialog twice.
     */
    private static boolean installed;

    static synchronized void install(String... queued) {
        // Windows left from an earlier test are disposed before the record and the queue are
        // reset.
        closeAll();
        seen.clear();
        answers.clear();
        answers.addAll(List.of(queued));
        if (installed) {
            return;
        }
        installed = true;
        Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
            if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof JDialog) {
                List<JOptionPane> panes = all((JDialog) e.getSource(), JOptionPane.class);
                if (!panes.isEmpty()) {
                    JOptionPane p = panes.get(0);
                    seen.add(String.valueOf(p.getMessage()));
                    // invokeLater lets the dialog's modal loop start before the answer arrives.
                    // Setting the pane's value then closes the dialog, and the waiting show call
                    // returns.
                    SwingUtilities.invokeLater(() -> answer(p));
                }
            }
        }, AWTEvent.WINDOW_EVENT_MASK);
    }

    private static void answer(JOptionPane p) {
        if (p.getWantsInput()) {
            String a = answers.poll();
            if (a != null) {
                p.setInputValue(a);
            }
            // An empty queue gives CANCEL, so the input dialog returns null.
            p.setValue(a == null ? JOptionPane.CANCEL_OPTION : JOptionPane.OK_OPTION);
        } else if (p.getOptionType() == JOptionPane.YES_NO_OPTION) {
            // Only an exact "YES" gives YES. Anything else, including an empty queue, gives NO,
            // and the answer is still used up.
            p.setValue("YES".equals(answers.poll()) ? JOptionPane.YES_OPTION : JOptionPane.NO_OPTION);
        } else {
            p.setValue(JOptionPane.OK_OPTION);
        }
    }

    static void onEdt(Runnable r) {
        try {
            // This must not be called on the event thread itself, where invokeAndWait throws. Any
            // failure inside r comes back as an AssertionError, so the test fails.
            SwingUtilities.invokeAndWait(r);
        } catch (Exception ex) {
            throw new AssertionError(ex);
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T make(Supplier<T> s) {
        // A one-element array carries the result out of the lambda, which cannot assign to a local
        // variable.
        Object[] made = new Object[1];
        onEdt(() -> made[0] = s.get());
        return (T) made[0];
    }

    static <T extends Component> List<T> all(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The search is depth-first, so matches come in tree order and a matching container is
        // searched as well.
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(all((Container) child, type));
            }
        }
        return found;
    }

    static void click(Container c, String button) {
        // doClick runs the listeners inside invokeAndWait, and any dialog they open is answered
        // during its modal loop. So click returns only after the whole action is done. A missing
        // button fails the test.
        onEdt(() -> all(c, AbstractButton.class).stream().filter(b -> b.getText().equals(button))
                .findFirst().orElseThrow().doClick());
    }

    static void type(Container c, String number) {
        onEdt(() -> all(c, JTextField.class).get(0).setText(number));
    }

    //the text of the first text component that starts with the given words
    static String text(Container c, String start) {
        return all(c, JTextComponent.class).stream().map(JTextComponent::getText)
                .filter(t -> t.startsWith(start)).findFirst().orElse(null);
    }

    //the open window of that kind, waiting for it a few seconds
    static <T extends Window> T open(Class<T> type) {
        // 100 rounds of 50 ms give about five seconds before null is returned.
        for (int i = 0; i < 100; i++) {
            // The empty task flushes queued events, so a window opened by a pending task exists
            // before the search.
            onEdt(() -> { });
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isDisplayable()) {
                    return type.cast(w);
                }
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException ex) {
                throw new AssertionError(ex);
            }
        }
        return null;
    }

    static void closeAll() {
        onEdt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }
}
