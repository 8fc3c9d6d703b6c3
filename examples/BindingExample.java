/*
 * Creates a parameter, a user variable and a predefined variable, turns each into a tokenized task
 * input and passes input and source to print. print binds the input to a rollup value built from
 * that source, then prints the input's name and token, the display text of the bound value and the
 * input's task input driver. The binding logger is installed before any of this runs.
 */
import com.valmeto.common.workflow.binding.utils.InputBindingUtils;
import com.valmeto.common.workflow.binding.utils.TokenizedTaskInputUtils;
import com.valmeto.common.workflow.binding.utils.VariableUtils;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.TokenizedTaskInput;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.parameter.ParameterIFactory;
import com.valmeto.metadata.common.parameter.ParameterType;
import com.valmeto.metadata.common.variable.PredefinedVariable;
import com.valmeto.metadata.common.variable.UserVariable;
import com.valmeto.metadata.common.variable.VariableIFactory;
import com.valmeto.metadata.seed.variable.VariableTypeSeed;
import com.valmeto.tools.logging.Logger;
import com.valmeto.tools.model.workflow.binding.WFBindingLogger;
import com.valmeto.tools.model.workflow.binding.util.BindingUtils;

/** Binds a parameter, a user variable and a predefined variable to tokenized task inputs. */
public class BindingExample {

	public static void main(String[] args) {
		// Installs an anonymous Logger that overrides nothing, so the binding utilities get a
		// logger object with no custom behaviour.
		WFBindingLogger.init(new Logger() {});
		System.out.println("logger ready, debug=" + WFBindingLogger.DEBUG);

		Parameter limit = ParameterIFactory.I_INSTANCE.createParameter();
		limit.setName("Limit");
		limit.setType(ParameterType.INTEGER);
		// The user variable comes from a helper that takes its name and type in one call, while
		// the other two sources are created empty by a factory and then named and typed.
		UserVariable count = VariableUtils.createUserVariable("Count", VariableTypeSeed.integerDT);
		PredefinedVariable start = VariableIFactory.I_INSTANCE.createPredefinedVariable();
		start.setName("StartTime");
		start.setType(VariableTypeSeed.dateDT);

		print(TokenizedTaskInputUtils.createTokenizedTaskInput(limit), limit);
		print(TokenizedTaskInputUtils.createTokenizedTaskInput(count), count);
		print(TokenizedTaskInputUtils.createTokenizedTaskInput(start), start);
	}

	private static void print(TokenizedTaskInput input, Object source) {
		InputBinding binding = InputBindingUtils.createInputBinding(input, BindingUtils.createRollupValue(source));
		System.out.println(input.getName() + " token=" + input.getToken()
				+ " value=" + BindingUtils.getDisplayTextForInputBindingValue(binding.getValue())
				+ " driver=" + BindingUtils.getSemanticTaskInput(input).getTaskInputDriver());
	}
}
