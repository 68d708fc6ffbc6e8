/*
 * Swing panel that lays out twenty keypad buttons in a 5x4 grid and routes clicks and typed keys
 * to a CalculatorState model. Both paths pass a key string to the state's action method, then
 * notify each registered listener with a non-selected event. An '=' key adds a second notification
 * marked selected. getValue reads the current state, and setValue replaces it with a fresh state
 * seeded with the given number.
 */
package com.ixvovo.ui.calculator;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class CalculatorView extends JPanel {
	/**
	 * Registration order is kept, and addCalculatorListener skips a listener that is already
	 * present.
	 */
	private List<CalculatorListener> listeners = new LinkedList<CalculatorListener>();
	private CalculatorState state = new CalculatorState();

	/**
	 * Конструктор
	 */
	public CalculatorView () {
		super(new GridLayout(5, 4, 3, 3));
		setBackground(Color.WHITE);
		setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));

		//создаем кнопки и добавляем их на экран.
		final String[] buttonNames =
			{"7", "8", "9", "/",
			 "4", "5", "6", "*",
			 "1", "2", "3", "-",
			 "0", ".", "\u00B1", "+",
			 "C", "\u2190", "=", "%"
			};
		// One handler serves every button for both clicks and key presses, so keyboard input works
		// whichever button has focus.
		final EventHandler handler = this.new EventHandler();
		final Font font = new Font("SansSerif",Font.BOLD,16);
		for(String name : buttonNames) {
			final JButton button = new CalculatorButton(name);
			button.setFont(font);
			// The action command equals the label, so the handler passes the button text straight
			// to the state.
			button.setActionCommand(name);
			button.addActionListener(handler);
			button.addKeyListener(handler);
			add(button);
		}
	}

	/**
	 * Подписать слушателей на события калькулятора.
	 * @param l Объект, который будет получать нотификации
	 */
	public void addCalculatorListener(CalculatorListener l) {
		if(!listeners.contains(l)) {
			listeners.add(l);
		}
	}

	public BigDecimal getValue() {
		return state.getValue();
	}

	public void setValue(BigDecimal value) {
		// Replacing the state drops any pending operation, and no listeners are notified here.
		state = new CalculatorState(value);
	}

	/* Уведомление с отправлением события о изменении состояния */
	protected void fireValueChanged() {
		final CalculatorEvent ev = new CalculatorEvent(false);
		for(CalculatorListener l : listeners) {
			l.valueChanged(ev);
		}
	}

	/* Уведомление с отправлением события о выборе */
	protected void fireValueSelected() {
		final CalculatorEvent ev = new CalculatorEvent(true);
		for(CalculatorListener l : listeners) {
			l.valueChanged(ev);
		}
	}

	/**
	 * Обработчик событий от кнопок и клавиатуры просто перенаправляет
	 * нажатие модели.
	 */
	private class EventHandler implements ActionListener, KeyListener {
		@Override
		public void actionPerformed(ActionEvent ev) {
			final String key = ev.getActionCommand();
			// The state changes before listeners fire, so getValue called from a callback sees the
			// new value.
			CalculatorView.this.state.action(key);
			CalculatorView.this.fireValueChanged();

			//Если нажата кнопка '=', значит, нужно уведомить о завершении выбора.
			if (key.equals("=")) {
				CalculatorView.this.fireValueSelected();
			}
		}

		@Override public void keyTyped(KeyEvent ev) {
		}

		@Override
		public void keyPressed(KeyEvent ev) {
			/*
			 * Эмуляция нажатий кнопок с клавиатуры.
			 */
			char key = ev.getKeyChar();
			if (ev.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
				// Backspace and Enter are mapped to the arrow and '=' keys so they reach the state
				// like the matching buttons.
				key = '\u2190';
			} else if (ev.getKeyCode() == KeyEvent.VK_ENTER) {
				key = '=';
			}

			/*
			 * Обрабатываются только клавиши калькулятора.
			 */
			if (".0123456789/*-+=%\u2190".indexOf(key) != -1) {
				CalculatorView.this.state.action("" + key);
				CalculatorView.this.fireValueChanged();

				if (key == '=') {
					CalculatorView.this.fireValueSelected();
				}
			}
		}

		@Override public void keyReleased(KeyEvent e) {
		}
	}
}
